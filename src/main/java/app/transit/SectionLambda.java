/*
 * Two-argument callback that calls one section function with three stored objects, chosen by
 * sectionKind. invoke casts the first argument to the composer, checks that the second is an
 * Integer, and returns Q7.w_2.a. The constructor's i is not stored.
 */
package app.transit;

import A.o0_2;

import app.common.CommonFunctions;
import app.forecast.PredictionInfo;
import app.predictions.PredictionComposables;
import app.routeinfo.RouteInfoComposables;
import app.routeinfo.RouteUiInfo;
import app.selection.SelectionState;

import java.util.ArrayList;
import java.util.Map;

public final class SectionLambda implements d8.e_2 {
    public final int sectionKind;
    public final Object sectionData;
    public final Object sectionContent;
    public final Object sectionTheme;

    public SectionLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.sectionKind = i2;
        this.sectionData = obj;
        this.sectionContent = obj2;
        this.sectionTheme = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.sectionKind;
        W.o_2 $composer = (W.o_2) obj;
        ((Integer) obj2).intValue();
        // Kind 0 calls sections, 1 itemList, 2 predictionRow, and any other kind routeInfo.
        // sectionData, sectionContent and sectionTheme are cast to that call's types, so a
        // mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                int changed = W.c_2.Y(1);
                RouteScreens.sections((Map) this.sectionData, (o0_2) this.sectionContent, (z0.a_2) this.sectionTheme, $composer, changed);
                return Q7.w_2.a;
            }
            case 1: {
                int changed = W.c_2.Y(1);
                CommonFunctions.itemList((ArrayList) this.sectionData, (SelectionState) this.sectionContent, (z0.a_2) this.sectionTheme, $composer, changed);
                return Q7.w_2.a;
            }
            case 2: {
                int changed = W.c_2.Y(1);
                String name = (String) this.sectionData;
                PredictionInfo predictionInfoMap = (PredictionInfo) this.sectionContent;
                // In this branch and the default one, sectionTheme holds a modifier rather than a
                // theme.
                i0.q_2 modifier = (i0.q_2) this.sectionTheme;
                PredictionComposables.predictionRow(name, predictionInfoMap, modifier, $composer, changed);
                return Q7.w_2.a;
            }
            default: {
                // This branch passes W.c_2.Y(385), where the other three pass W.c_2.Y(1).
                int changed = W.c_2.Y(385);
                RouteUiInfo routeUiInfo = (RouteUiInfo) this.sectionData;
                A0.E_2 lazyListState = (A0.E_2) this.sectionContent;
                i0.q_2 modifier = (i0.q_2) this.sectionTheme;
                RouteInfoComposables.routeInfo(routeUiInfo, lazyListState, modifier, $composer, changed);
                return Q7.w_2.a;
            }
        }
    }
}
