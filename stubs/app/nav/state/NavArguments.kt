// Bridge: Navigation's argument pieces under invented names, as the nav graph's route tables
// (app/transit4) build them: NavType (a S1.D_2; STRING, INT, LONG), NavArgumentBuilder (the
// navArgument { } builder, its options an app.crashlytics.ArgumentOptions), NavArgumentSpec (a
// NavArgument's type and nullability, a S1.f_2) and NavArgument (a NamedNavArgument, a S1.e_2).
package app.nav.state

import app.crashlytics.ArgumentOptions

class NavType(real: androidx.navigation.NavType<*>) : S1.D_2(real) {
    /**
     * Only three types exist here, while Navigation's NavType also has BoolType, FloatType and
     * others.
     */
    companion object {
        @JvmField val STRING = NavType(androidx.navigation.NavType.StringType)
        @JvmField val INT = NavType(androidx.navigation.NavType.IntType)
        @JvmField val LONG = NavType(androidx.navigation.NavType.LongType)
    }
}

class NavArgumentBuilder {
    @JvmField val options = ArgumentOptions()
}

class NavArgumentSpec(type: NavType, nullable: Boolean) : S1.f_2(type, nullable)

class NavArgument(name: String, spec: NavArgumentSpec) : S1.e_2(name, spec)
