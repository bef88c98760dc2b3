/*
 * Adapts an Android SQLiteProgram to ProgramBinder by forwarding each bind call and close, passing
 * parameter indices through unchanged. The constructor and bindString throw NullPointerException
 * on null.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SQLiteProgramWrapper implements ProgramBinder {
  public final SQLiteProgram program;

  public SQLiteProgramWrapper(SQLiteProgram sQLiteProgram) {
    sQLiteProgram.getClass();
    this.program = sQLiteProgram;
  }

  @Override // unnamed.ProgramBinder
  public final void bindBlob(int i, byte[] bArr) {
    this.program.bindBlob(i, bArr);
  }

  @Override // unnamed.ProgramBinder
  public final void bindLong(int i, long j) {
    this.program.bindLong(i, j);
  }

  @Override // unnamed.ProgramBinder
  public final void close() {
    this.program.close();
  }

  @Override // unnamed.ProgramBinder
  public final void bindString(int i, String str) {
    str.getClass();
    this.program.bindString(i, str);
  }

  @Override // unnamed.ProgramBinder
  public final void bindDouble(double d, int i) {
    // bindDouble takes the value before the index, unlike the other binders, and swaps them back
    // when forwarding.
    this.program.bindDouble(i, d);
  }

  @Override // unnamed.ProgramBinder
  public final void bindNull(int i) {
    this.program.bindNull(i);
  }
}
