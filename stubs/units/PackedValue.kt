// Bridge: Compose's Velocity (boxed, its packed value) under an invented name.
package units

class PackedValue(@JvmField val packed: Long)
