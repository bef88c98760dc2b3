package unnamed;

import android.content.Intent;

/**
 * Stands in for androidx.activity.result.ActivityResult: the result code and data intent an
 * activity started for a result gave back.
 */
public final class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
