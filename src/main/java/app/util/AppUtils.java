package app.util;

import android.net.Uri;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import b.m.d.m;

import d.f.b.b.i.a.av;
import d.f.b.b.i.a.h50;
import d.f.b.b.i.a.yh3;
import d.f.b.b.i.g.l0;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    /**
     * Computes (value - inStart) * inEnd + outStart as written, whatever the names suggest. For
     * example, 5, 2, 3, 1 gives 10.
     */
    public static float linearScale(float value, float inStart, float inEnd, float outStart) {
        return (value - inStart) * inEnd + outStart;
    }

    /**
     * Multiplies before an integer division that truncates toward zero: 7, 3, 2, 1 gives 21 / 2 +
     * 1 = 11. The product can overflow int, and inEnd 0 throws ArithmeticException.
     */
    public static int linearScaleInt(int value, int inStart, int inEnd, int outStart) {
        return value * inStart / inEnd + outStart;
    }

    public static String concatWithObject(String prefix, m obj, String suffix) {
        return prefix + obj + suffix;
    }

    public static String concatStrings(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatThreeStrings(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    /**
     * These append helpers change the builder passed in and return its whole contents, not only
     * the added text.
     */
    public static String appendIntAndString(StringBuilder builder, int num, String str) {
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String str) {
        builder.append(parser.getPositionDescription());
        builder.append(str);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static String concatInt(String str, int num) {
        return str + num;
    }

    public static StringBuilder buildMixedString(String str1, int num1, String str2, int num2, String str3) {
        return new StringBuilder().append(str1).append(num1).append(str2).append(num2).append(str3);
    }

    public static String concatIntPair(String str1, int num1, String str2, int num2) {
        return str1 + num1 + str2 + num2;
    }

    public static StringBuilder newBuilderWithTwo(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static StringBuilder newBuilderWithThree(String str1, String str2, String str3) {
        return new StringBuilder().append(str1).append(str2).append(str3);
    }

    public static String concatLong(String str, long l) {
        return str + l;
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    /**
     * The parcel is recycled after reading, so the caller must not touch it again.
     */
    public static d.f.b.b.g.a_2 readBinderFromParcel(Parcel parcel) {
        d.f.b.b.g.a_2 result = d.f.b.b.g.a_2.a_3.p0(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Copies before wrapping, so later changes to the source map are not seen. The values
     * themselves are shared.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * The map is updated only after both av.D0 calls return.
     */
    public static void putBothEntries(String str1, String message1, yh3 param, String message2, LinkedHashMap map, String str2, yh3 finalParam) {
        av.D0(str1, message1);
        av.D0(param, message2);
        map.put(str2, finalParam);
    }

    public static h50 createErrorWithMessage(String str1, long id, String str2, Throwable cause) {
        return h50.a(str1 + id + str2, cause);
    }

    /**
     * Returns the element at i. The index argument is only passed to av.L3.
     */
    public static Object getListItem(l0 action, int index, List list, int i) {
        av.L3(action.name(), index, list);
        return list.get(i);
    }

    public static String appendViewDescription(RecyclerView view, StringBuilder builder) {
        builder.append(view.A());
        return builder.toString();
    }
}
