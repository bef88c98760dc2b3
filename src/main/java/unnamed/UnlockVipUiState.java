/*
 * Immutable UI state pairing a loading flag with a Response, with value-based equality, hashing
 * and text form.
 */
package unnamed;

import app.eleven.com.fastfiletransfer.repo.models.Response;

public final class UnlockVipUiState {
    public final boolean isLoading;
    public final Response response;

    public UnlockVipUiState(boolean isLoading, Response response) {
        this.isLoading = isLoading;
        this.response = response;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UnlockVipUiState)) {
            return false;
        } else {
            UnlockVipUiState state = (UnlockVipUiState)other;
            if (this.isLoading != state.isLoading) {
                return false;
            } else {
                // Responses are compared through FlowUtils.areEqual, but only after the cheaper
                // flag check passes.
                return FlowUtils.areEqual(this.response, state.response);
            }
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example: loading
        // with a null response hashes to 1231 * 31 = 38161.
        int result = (this.isLoading ? 1231 : 1237) * 31;
        Response response = this.response;
        return result + (response != null ? response.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UnlockVipWithActiveCodeUiState(isLoading=" + this.isLoading + ", response=" + this.response + ")";
    }
}
