package d.k.b;

/**
 * Stand-in for the Kotlin runtime checks (kotlin.jvm.internal.Intrinsics) that the decompiled
 * Java files call under this obfuscated name: the same checks, handed on to the Kotlin runtime.
 */
public final class d_2 {

    private d_2() {
    }

    /** throwNpe: a value the Kotlin source declared non-null was null. */
    public static void a() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    /** A non-null parameter was handed null. */
    public static void a(String parameterName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, parameterName);
    }

    /** checkExpressionValueIsNotNull: a platform expression that must not be null. */
    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual: null-safe equals. */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void b(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
