/*
 * Builds twelve shared, immutable e0.a_2 values once, when the class is first initialized, each
 * wrapping one content object with its own integer key and a false flag. contentA wraps
 * HeaderTextContent.instance, and contentB through contentL each wrap the SingletonContent
 * constant of the same letter. Other classes read these fields directly, so every use shares the
 * same instance. For example, TitleContent uses contentA and ScaffoldContent uses contentB.
 */
package app.actions;

public abstract class ComposableSingletons {
    public static final e0.a_2 contentA;
    public static final e0.a_2 contentB;
    public static final e0.a_2 contentC;
    public static final e0.a_2 contentD;
    public static final e0.a_2 contentE;
    public static final e0.a_2 contentF;
    public static final e0.a_2 contentG;
    public static final e0.a_2 contentH;
    public static final e0.a_2 contentI;
    public static final e0.a_2 contentJ;
    public static final e0.a_2 contentK;
    public static final e0.a_2 contentL;

    static {
        HeaderTextContent headerTextContent = HeaderTextContent.instance;
        contentA = new e0.a_2(1182639723, headerTextContent, false);
        SingletonContent bodyB = SingletonContent.contentB;
        contentB = new e0.a_2(2116003094, bodyB, false);
        SingletonContent bodyC = SingletonContent.contentC;
        contentC = new e0.a_2(660509375, bodyC, false);
        SingletonContent bodyD = SingletonContent.contentD;
        contentD = new e0.a_2(-2096231515, bodyD, false);
        SingletonContent bodyE = SingletonContent.contentE;
        contentE = new e0.a_2(811844046, bodyE, false);
        SingletonContent bodyF = SingletonContent.contentF;
        contentF = new e0.a_2(-1298344725, bodyF, false);
        SingletonContent bodyG = SingletonContent.contentG;
        contentG = new e0.a_2(1123235117, bodyG, false);
        SingletonContent bodyH = SingletonContent.contentH;
        contentH = new e0.a_2(-986953654, bodyH, false);
        SingletonContent bodyI = SingletonContent.contentI;
        contentI = new e0.a_2(1434626188, bodyI, false);
        SingletonContent bodyJ = SingletonContent.contentJ;
        contentJ = new e0.a_2(-675562583, bodyJ, false);
        SingletonContent bodyK = SingletonContent.contentK;
        contentK = new e0.a_2(1746017259, bodyK, false);
        SingletonContent bodyL = SingletonContent.contentL;
        contentL = new e0.a_2(-364171512, bodyL, false);
    }
}
