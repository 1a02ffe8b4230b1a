// Bridge: Compose's FontWeight under a minified package, as the arrival tips build it (weight 3)
// and hand it to Text in the text decoration's place, whose default bit their mask sets: unused.
package a1;

public final class FontWeight {
    public final int weight;

    /**
     * Takes any int, unlike Compose's FontWeight, which throws unless the weight lies in 1..1000.
     */
    public FontWeight(int weight) {
        this.weight = weight;
    }
}
