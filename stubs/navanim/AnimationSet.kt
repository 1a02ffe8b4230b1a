// Bridge: Navigation's AnimBuilder (enter and exit animation resources, none by default) under an
// invented name.
package navanim

class AnimationSet {
    @JvmField var enter = -1
    @JvmField var exit = -1
}
