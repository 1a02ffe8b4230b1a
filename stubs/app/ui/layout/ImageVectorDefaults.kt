// Bridge: Compose's DefaultFillType (PathFillType.NonZero, 0) under an invented name.
package app.ui.layout

object ImageVectorDefaults {
    const val tintColor: Int = 0
}
