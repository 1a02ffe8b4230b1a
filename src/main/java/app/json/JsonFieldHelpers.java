/*
 * Turns JSONObject fields into expression objects and writes them back. A value that
 * mayBeExpression accepts becomes a TemplateJsonExpression carrying the converter and checkers.
 * Any other value is converted, checked by a ValueValidator and then a TypeChecker, and wrapped as
 * a constant. Required reads throw a parsing error on any failure, while optional reads log the
 * error through the environment's logger and yield null. The write methods put the template's raw
 * text, or the constant's value, back under the key.
 */
package app.json;

import app.errors.ErrorLogger;
import app.errors.ParsingErrors;
import app.expressions.ConstantJsonExpression;
import app.expressions.ConstantJsonExpressionList;
import app.expressions.EmptyEvaluationContext;
import app.expressions.EvaluationContext;
import app.expressions.JsonExpression;
import app.expressions.JsonExpressionList;
import app.expressions.MutableJsonExpressionList;
import app.expressions.StringJsonExpression;
import app.expressions.TemplateJsonExpression;
import app.functions.ValueConverter;
import app.parsing.ParsingEnvironment;
import app.preload.DispatchHandler;
import app.values.SolidColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonFieldHelpers {
    /**
     * Shared result for every empty array read by parseRequiredList, so empty lists never
     * allocate.
     */
    public static final ConstantJsonExpressionList emptyValueList = new ConstantJsonExpressionList(Collections.emptyList());

    /**
     * Always returns a new expression or throws. Nothing is logged, so every failure, including an
     * absent key, reaches the caller as an exception.
     */
    public static JsonExpression parseRequired(ParsingEnvironment env, JSONObject jSONObject, String str, ValueValidator valueValidator, ValueConverter converter, TypeChecker typeChecker) throws JSONException {
        Object objOpt = jSONObject.opt(str);
        // Folding JSONObject.NULL into null makes an explicit JSON null report missingValue, just
        // like an absent key.
        Object obj = objOpt != JSONObject.NULL ? objOpt : null;
        if (obj == null) {
            throw ParsingErrors.missingValue(str, jSONObject);
        }
        // Expression text is neither converted nor checked here; it goes to a
        // TemplateJsonExpression with the converter, both checkers, the logger and a null
        // fallback.
        if (JsonExpression.mayBeExpression(obj)) {
            return new TemplateJsonExpression(str, obj.toString(), converter, typeChecker, env.getLogger(), valueValidator, null);
        }
        Object objInvoke;
        // A ClassCastException means the JSON value had the wrong kind and becomes a type
        // mismatch; any other exception is kept as the cause of an invalid-value error.
        try {
            objInvoke = converter.invoke(obj);
        } catch (ClassCastException e2) {
            throw ParsingErrors.typeMismatch(jSONObject, str, obj);
        } catch (Exception e3) {
            throw ParsingErrors.invalidValueWithCause(jSONObject, str, obj, e3);
        }
        // A null conversion result counts as an invalid value, not a missing one.
        if (objInvoke == null) {
            throw ParsingErrors.invalidValue(jSONObject, str, obj);
        }
        // The validator runs before the TypeChecker. A validator rejection is reported as a type
        // mismatch, while a TypeChecker rejection below is an invalid value.
        if (!valueValidator.isValidValue(objInvoke)) {
            throw ParsingErrors.typeMismatch(jSONObject, str, obj);
        }
        // The TypeChecker may cast its argument (DispatchHandler casts to String), so a cast
        // failure is mapped to a type mismatch as well.
        try {
            if (!typeChecker.matchesType(objInvoke)) {
                throw ParsingErrors.invalidValue(jSONObject, str, obj);
            }
        } catch (ClassCastException e) {
            throw ParsingErrors.typeMismatch(jSONObject, str, obj);
        }
        // Strings get StringJsonExpression; every other converted value is wrapped as
        // ConstantJsonExpression.
        return objInvoke instanceof String ? new StringJsonExpression((String) objInvoke) : new ConstantJsonExpression(objInvoke);
    }

    /**
     * Only a missing array, or a final list that fails validation, throws. A failing item is
     * logged and dropped, and an invalid empty array is logged but still returned as
     * emptyValueList. Conversion and the item TypeChecker are fixed to
     * CityResolverHolder.FROM_JSON and WidgetItem.ITEM_CHECKER. The given SolidColors serves as
     * the validator of template items.
     */
    public static JsonExpressionList parseRequiredList(ParsingEnvironment env, JSONObject jSONObject, String str, SolidColors solidColors, ListValidator listValidator) throws JSONException {
        CityResolverHolder cityResolverHolder = CityResolverHolder.FROM_JSON;
        DispatchHandler dispatchHandler = WidgetItem.ITEM_CHECKER;
        ConstantJsonExpressionList emptyList = emptyValueList;
        // optJSONArray returns null both for an absent key and for a non-array value, so both
        // cases throw missingValue.
        JSONArray jSONArray = jSONObject.optJSONArray(str);
        if (jSONArray == null) {
            throw ParsingErrors.missingValue(str, jSONObject);
        }
        int length = jSONArray.length();
        // An empty array is run through listValidator only to decide whether to log; every branch
        // returns the shared empty list.
        if (length == 0) {
            List listEmptyList = Collections.emptyList();
            try {
                if (listValidator.isValid(listEmptyList)) {
                    return emptyList;
                }
                env.getLogger().logError(ParsingErrors.invalidValue(jSONObject, str, listEmptyList));
                return emptyList;
            } catch (ClassCastException e) {
                env.getLogger().logError(ParsingErrors.typeMismatch(jSONObject, str, listEmptyList));
                return emptyList;
            }
        }
        ArrayList arrayList = new ArrayList(length);
        // Fetched once, when the first template item appears, and then shared by all template
        // items.
        ErrorLogger logger = null;
        boolean hasExpressions = false;
        int i = 0;
        // Example: for items [a, null, e] where only e passes mayBeExpression, a is converted and
        // kept, the null is skipped, and e becomes a template named str[2]. The list then has two
        // entries, and hasExpressions is true.
        while (i < length) {
            Object objOpt = jSONArray.opt(i);
            // JSON null items are dropped silently, without logging.
            if (objOpt == JSONObject.NULL) {
                objOpt = null;
            }
            if (objOpt != null) {
                if (JsonExpression.mayBeExpression(objOpt)) {
                    if (logger == null) {
                        logger = env.getLogger();
                    }
                    arrayList.add(new TemplateJsonExpression(str + "[" + i + "]", objOpt.toString(), cityResolverHolder, dispatchHandler, logger, solidColors, null));
                    hasExpressions = true;
                } else {
                    // converted turns true only for a non-null result. A null result drops the
                    // item without a log, while an exception logs and drops it.
                    Object objInvoke = null;
                    boolean converted = false;
                    try {
                        objInvoke = cityResolverHolder.invoke(objOpt);
                        converted = objInvoke != null;
                    } catch (ClassCastException e2) {
                        env.getLogger().logError(ParsingErrors.arrayItemTypeMismatch(jSONArray, str, i, objOpt));
                    } catch (Exception e3) {
                        env.getLogger().logError(ParsingErrors.arrayItemInvalid(jSONArray, str, i, objOpt, e3));
                    }
                    if (converted) {
                        solidColors.getClass();
                        arrayList.add(objInvoke);
                    }
                }
            }
            i++;
        }
        // A list that holds any template is normalised so every entry is a JsonExpression.
        // listValidator is then handed to MutableJsonExpressionList instead of being run here.
        if (hasExpressions) {
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                Object obj = arrayList.get(i2);
                if (!(obj instanceof JsonExpression)) {
                    arrayList.set(i2, obj instanceof String ? new StringJsonExpression((String) obj) : new ConstantJsonExpression(obj));
                }
            }
            return new MutableJsonExpressionList(str, arrayList, listValidator, env.getLogger());
        }
        // With no templates, the whole converted list is validated now. A rejection or cast
        // failure throws, even though item failures above were only logged.
        try {
            if (!listValidator.isValid(arrayList)) {
                throw ParsingErrors.invalidValue(jSONObject, str, arrayList);
            }
        } catch (ClassCastException e4) {
            throw ParsingErrors.typeMismatch(jSONObject, str, arrayList);
        }
        return new ConstantJsonExpressionList(arrayList);
    }

    /**
     * Mirrors parseRequired but never throws for a bad value. An absent key or JSON null returns
     * null silently, and each other failure is logged and returns null. fallback reaches only a
     * template; constants ignore it.
     */
    public static JsonExpression parseOptional(ParsingEnvironment env, JSONObject jSONObject, String str, ValueValidator valueValidator, ValueConverter converter, TypeChecker typeChecker, JsonExpression fallback) throws JSONException {
        Object objOpt = jSONObject.opt(str);
        if (objOpt == JSONObject.NULL) {
            objOpt = null;
        }
        if (objOpt == null) {
            return null;
        }
        if (JsonExpression.mayBeExpression(objOpt)) {
            return new TemplateJsonExpression(str, objOpt.toString(), converter, typeChecker, env.getLogger(), valueValidator, fallback);
        }
        Object objInvoke;
        try {
            objInvoke = converter.invoke(objOpt);
        } catch (ClassCastException e2) {
            env.getLogger().logError(ParsingErrors.typeMismatch(jSONObject, str, objOpt));
            return null;
        } catch (Exception e3) {
            env.getLogger().logError(ParsingErrors.invalidValueWithCause(jSONObject, str, objOpt, e3));
            return null;
        }
        if (objInvoke == null) {
            env.getLogger().logError(ParsingErrors.invalidValue(jSONObject, str, objOpt));
            return null;
        }
        if (!valueValidator.isValidValue(objInvoke)) {
            env.getLogger().logError(ParsingErrors.typeMismatch(jSONObject, str, objOpt));
            return null;
        }
        try {
            if (!typeChecker.matchesType(objInvoke)) {
                env.getLogger().logError(ParsingErrors.invalidValue(jSONObject, str, objOpt));
                return null;
            }
        } catch (ClassCastException e) {
            env.getLogger().logError(ParsingErrors.typeMismatch(jSONObject, str, objOpt));
            return null;
        }
        return objInvoke instanceof String ? new StringJsonExpression((String) objInvoke) : new ConstantJsonExpression(objInvoke);
    }

    /**
     * A null expression writes nothing. Otherwise both branches store the same raw value under the
     * key, and a JSONException is logged instead of thrown.
     */
    public static void writeOptional(ParsingEnvironment env, JSONObject jSONObject, String str, JsonExpression expression) {
        if (expression != null) {
            Object objB = expression.rawValue();
            if (expression instanceof TemplateJsonExpression) {
                try {
                    jSONObject.put(str, objB);
                    return;
                } catch (JSONException e) {
                    env.getLogger().logError(e);
                    return;
                }
            }
            try {
                jSONObject.put(str, objB);
            } catch (JSONException e2) {
                env.getLogger().logError(e2);
            }
        }
    }

    /**
     * Templates store their raw value unchanged, while any other expression has its raw value
     * passed through converter first. Only JSONException is caught, so an exception thrown by
     * converter propagates.
     */
    public static void writeOptionalMapped(ParsingEnvironment env, JSONObject jSONObject, String str, JsonExpression expression, ValueConverter converter) {
        if (expression == null) {
            return;
        }
        Object objB = expression.rawValue();
        if (expression instanceof TemplateJsonExpression) {
            try {
                jSONObject.put(str, objB);
                return;
            } catch (JSONException e) {
                env.getLogger().logError(e);
                return;
            }
        }
        try {
            jSONObject.put(str, converter.invoke(objB));
        } catch (JSONException e2) {
            env.getLogger().logError(e2);
        }
    }

    /**
     * Writes under the fixed key "colors", converting with CityResolverHolder.TO_JSON. A constant
     * list is evaluated in the empty context and every value is converted; an empty one still
     * writes an empty array. A mutable list converts its constants and writes other expressions as
     * their raw value. A null list, an empty mutable list or another list type writes nothing.
     */
    public static void writeColors(ParsingEnvironment env, JSONObject jSONObject, JsonExpressionList expressionList) {
        CityResolverHolder cityResolverHolder = CityResolverHolder.TO_JSON;
        if (expressionList == null) {
            return;
        }
        boolean z = expressionList instanceof ConstantJsonExpressionList;
        EmptyEvaluationContext emptyContext = EvaluationContext.EMPTY;
        if (z) {
            List listB = expressionList.evaluateAll(emptyContext);
            JSONArray jSONArray = new JSONArray();
            int size2 = listB.size();
            for (int i = 0; i < size2; i++) {
                jSONArray.put(cityResolverHolder.invoke(listB.get(i)));
            }
            try {
                jSONObject.put("colors", jSONArray);
                return;
            } catch (JSONException e) {
                env.getLogger().logError(e);
                return;
            }
        }
        if (expressionList instanceof MutableJsonExpressionList) {
            ArrayList listE = ((MutableJsonExpressionList) expressionList).expressions;
            if (listE.isEmpty()) {
                return;
            }
            JSONArray jSONArray2 = new JSONArray();
            int size3 = listE.size();
            for (int i2 = 0; i2 < size3; i2++) {
                JsonExpression item = (JsonExpression) listE.get(i2);
                if (item instanceof ConstantJsonExpression) {
                    jSONArray2.put(cityResolverHolder.invoke(item.evaluate(emptyContext)));
                } else {
                    jSONArray2.put(item.rawValue());
                }
            }
            try {
                jSONObject.put("colors", jSONArray2);
            } catch (JSONException e2) {
                env.getLogger().logError(e2);
            }
        }
    }
}
