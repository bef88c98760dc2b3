/*
 * Writes an account, a sign-in account and two ints into a Parcel as fields 1 to 4, inside one
 * block opened by beginHeader and closed by finishHeader; CREATOR is the reading side.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AuthAccountParcel extends ParcelableBase {
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int requestCode;
    public final int versionCode;
    public static final Parcelable.Creator<AuthAccountParcel> CREATOR = new ParcelCreator(2);

    public AuthAccountParcel(int versionCode, Account account, int requestCode, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.requestCode = requestCode;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // finishHeader must get this returned position after the last field, so any added field
        // has to be written between these two calls.
        int defaultPos = IndexSearch.beginHeader(out, 20293);

        IndexSearch.writeHeader(out, 1, 4);
        out.writeInt(this.versionCode);

        IndexSearch.writeParcelable(out, 2, this.account, flags);
        IndexSearch.writeHeader(out, 3, 4);
        out.writeInt(this.requestCode);

        IndexSearch.writeParcelable(out, 4, this.signInAccount, flags);

        IndexSearch.finishHeader(out, defaultPos);
    }
}
