/*
 * Declares a single callback that takes an int feedback type. What each type means is left to the
 * implementing class.
 */
package effects;

/**
 * What a drag in the sections editor is felt as, as the compiled move code names it:
 * perform(type) with the type of the moment (app.reorder.DragFeedback is one).
 */
public interface EffectPerformer {
    void perform(int type);
}
