package d.k.b;

/**
 * Stand-in for the Kotlin runtime checks (kotlin.jvm.internal.Intrinsics) that the decompiled
 * Java files call under this obfuscated name: the same checks, under the names they call.
 */
public final class d_2 {

    private d_2() {
    }

    /** throwNpe: a value the Kotlin source declared non-null was null. */
    public static void a() {
        throw new NullPointerException();
    }

    /** throwParameterIsNullException: a non-null parameter was handed null. */
    public static void a(String parameterName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
    }

    /** checkExpressionValueIsNotNull: a platform expression that must not be null. */
    public static void a(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    /** areEqual: null-safe equals. */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void b(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
