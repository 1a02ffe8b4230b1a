/*
 * Wraps another h1_2 implementation and forwards every call to it unchanged, returning its results
 * as they are. The class adds no state or checks of its own, so how null or empty arguments are
 * handled is up to the delegate.
 */
package P4;

import R4.h1_2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class b_2 extends a_2 {

  /**
   * The wrapped implementation that receives each forwarded call; it is set once in the
   * constructor and never replaced.
   */
  public final h1_2 a;

  /**
   * There is no null check here, so a null delegate only fails at the first forwarded call, with a
   * NullPointerException.
   */
  public b_2(h1_2 delegate) {
    this.a = delegate;
  }

  @Override
  public final void a(String origin, String name, Bundle params) {
    a.a(origin, name, params);
  }

  @Override
  public final Map b(String origin, String name, boolean conditionalUserProperties) {
    return a.b(origin, name, conditionalUserProperties);
  }

  @Override
  public final void c(String origin, String name, Bundle params) {
    a.c(origin, name, params);
  }

  @Override
  public final List d(String origin, String name) {
    return a.d(origin, name);
  }

  @Override
  public final int zza(String origin) {
    return a.zza(origin);
  }

  @Override
  public final void zza(Bundle params) {
    a.zza(params);
  }

  @Override
  public final void zzb(String screenClass) {
    a.zzb(screenClass);
  }

  @Override
  public final void zzc(String screenName) {
    a.zzc(screenName);
  }

  @Override
  public final long zzf() {
    return a.zzf();
  }

  @Override
  public final String zzg() {
    return a.zzg();
  }

  @Override
  public final String zzh() {
    return a.zzh();
  }

  @Override
  public final String zzi() {
    return a.zzi();
  }

  @Override
  public final String zzj() {
    return a.zzj();
  }

}
