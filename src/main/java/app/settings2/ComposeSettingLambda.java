/*
 * Adapts a two-argument callback to one of three composable calls picked by mode. Each call gets
 * the stored enabled flag, the stored target, the received composer, and W.c_2.Y(1) as its changed
 * flags.
 */
package app.settings2;

import Q7.w_2;

import W.o_2;

public final class ComposeSettingLambda implements d8.e_2 {

    public final int mode;

    public final boolean enabled;
   /**
    * Cast in invoke according to mode: d8.a_2 for 0, d8.c_2 for 1 and z3.d_2 otherwise. A target
    * of another type fails with ClassCastException.
    */
   public final Object target;

    public ComposeSettingLambda(z3.d_2 component, boolean isEnabled, int mode) {
        // Fixing mode at 2 sends invoke to the default branch, which casts target back to the
        // z3.d_2 stored here.
        this.mode = 2;
        this.target = component;
        this.enabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        switch (mode) {
            case 0:{
                int changed = W.c_2.Y(1);
                ThemeSettingsScreen.SwitchSettingLayout(this.enabled, (d8.a_2) target, composer, changed);
                return w_2.a;
            }
            case 1 :
               {
                  int changed = W.c_2.Y(1);
                  ThemeSettingsScreen.DarkThemeSwitch(this.enabled, (d8.c_2) this.target, composer, changed);
                  return w_2.a;
               }
            default:{
                int changed = W.c_2.Y(1);
                z3.c_2.a((z3.d_2) this.target, this.enabled, composer, changed);
                return w_2.a;
            }
        }
    }

    public ComposeSettingLambda(boolean isEnabled, Q7.c_2 delegatingClick, int changed, int mode) {
       this.mode = mode;
       this.enabled = isEnabled;
       this.target = delegatingClick;
   }

}
