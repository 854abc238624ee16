/*
 * Reports an int as valid exactly when zzfi$zzf.zza.b(value) returns non-null; one shared INSTANCE
 * serves all callers.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzfi$zzf;

public final class DefinedEnumVerifier implements ValueValidator {

  public static final ValueValidator INSTANCE = new DefinedEnumVerifier();

  @Override
  public final boolean isValid(int value) {
    return zzfi$zzf.zza.b(value) != null;
  }
}
