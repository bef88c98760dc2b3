/*
 * Forwards code-point deletion to the InputConnection held by the base class, closes a given
 * connection on request and offers no Handler of its own.
 */
package unnamed;

import android.os.Handler;

public class InputConnectionProxy extends InputConnectionBase {

    @Override
    public final void closeConnectionFor(InputConnection inputConnection) {
        inputConnection.closeConnection();
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        InputConnection inputConnection = super.connection;
        if(inputConnection != null) {
            return inputConnection.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }

        // With no connection held, nothing is deleted and false is reported.
        return false;
    }

    @Override
    public final Handler getHandler() {
        return null;
    }


    public InputConnectionProxy(InputConnection inputConnection, EditableText editableText) {
        super(inputConnection, editableText);
    }
}
