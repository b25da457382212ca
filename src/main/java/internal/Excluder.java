/*
 * Decides which classes and fields Gson leaves out when writing and reading JSON. The tests cover
 * modifiers, @Since/@Until versions, @Expose, inner, anonymous or local classes, and
 * caller-supplied ExclusionStrategy lists kept separately for each direction. As a
 * TypeAdapterFactory it intercepts only excluded types, wrapping the normal adapter so the skipped
 * direction writes null or skips the input value. excludeClass and excludeField expose the same
 * tests for direct calls, and clone yields a copy whose settings can differ from INSTANCE.
 */
package internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Excluder implements TypeAdapterFactory, Cloneable {

    private static final double IGNORE_VERSIONS = -1.0D;
    public static final Excluder INSTANCE = new Excluder();
    private static final int TRANSIENT_OR_STATIC = Modifier.TRANSIENT | Modifier.STATIC;
    private List<ExclusionStrategy> deserializationStrategies = Collections.emptyList();
    /**
     * Bit mask tested against a field's modifiers. By default, any transient or static field is
     * excluded.
     */
    private int modifiers = TRANSIENT_OR_STATIC;
    private boolean requireExpose;
    /**
     * When false, non-static member classes and fields of such types are excluded.
     */
    private boolean serializeInnerClasses = true;
    private List<ExclusionStrategy> serializationStrategies = Collections.emptyList();
    private double version = IGNORE_VERSIONS;

    private boolean isExcludedClass(Class<?> clazz) {
        return (version != IGNORE_VERSIONS && !isValidVersion(clazz.getAnnotation(Since.class), clazz.getAnnotation(Until.class))) || (!serializeInnerClasses && isInnerClass(clazz)) || isAnonymousOrLocal(clazz);
    }

    private boolean isExcludedByStrategy(Class<?> clazz, boolean serialize) {
        for (ExclusionStrategy strategy : serialize ? serializationStrategies : deserializationStrategies) {
            if (strategy.shouldSkipClass(clazz)) {
                return true;
            }
        }
        return false;
    }

    private boolean isAnonymousOrLocal(Class<?> clazz) {
        // Enums are exempt because an enum constant with its own body is compiled as an anonymous
        // class and must still be handled.
        return !Enum.class.isAssignableFrom(clazz) && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }


    private boolean isInnerClass(Class<?> clazz) {
        return clazz.isMemberClass() && !isStatic(clazz);
    }

    private boolean isStatic(Class<?> clazz) {
        return Modifier.isStatic(clazz.getModifiers());
    }

    private boolean isValidSince(Since since) {
        // Valid when the annotation's version is at most the configured one. With version 1.5,
        // @Since(2.0) is excluded and @Since(1.5) is kept.
        return since == null || !(since.value() > version);
    }


    private boolean isValidUntil(Until until) {
        // Valid only when the configured version is below the Until value. With version 1.5,
        // @Until(1.5) is excluded while @Until(2.0) is kept.
        return until == null || !(until.value() <= version);
    }

    private boolean isValidVersion(Since since, Until until) {
        return isValidSince(since) && isValidUntil(until);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> type = typeToken.getRawType();
        // Each direction is computed on its own, so a type can be skipped for writing but still
        // read, or the reverse.
        final boolean skipSerialize = isExcludedClass(type) || isExcludedByStrategy(type, true);
        final boolean skipDeserialize = isExcludedClass(type) || isExcludedByStrategy(type, false);
        // Returning null below tells Gson this factory does not handle the type, so the next
        // factory is tried.
        if (skipSerialize || skipDeserialize) {

            return new TypeAdapter<T>() {
                private TypeAdapter<T> delegate;

                @Override
                public T read(JsonReader in) throws IOException {
                    if (skipDeserialize) {
                        // The whole value, nested content included, is consumed so the reader
                        // stays positioned at the next token.
                        in.skipValue();
                        return null;
                    }
                    else
                        return delegate().read(in);
                }

                @Override
                public void write(JsonWriter out, T val) throws IOException {
                    if (skipSerialize)
                        out.nullValue();
                    else
                        delegate().write(out, val);
                }

                // resolved lazily on first use
                private TypeAdapter<T> delegate() {
                    TypeAdapter<T> d = delegate;

                    if (d == null) {
                        // getDelegateAdapter skips this factory and returns the next matching
                        // adapter, so the wrapper never delegates to itself. A type skipped in one
                        // direction only never triggers this lookup through the other direction.
                        d = gson.getDelegateAdapter(Excluder.this, typeToken);
                        delegate = d;
                    }
                    return d;
                }

            };

        }
        return null;
    }

    protected Excluder clone() {
        try {
            // Object.clone makes a shallow copy, so the strategy lists are shared with the
            // original.
            return (Excluder) super.clone();
        }
        catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public boolean excludeClass(Class<?> clazz, boolean serialize) {
        return isExcludedClass(clazz) || isExcludedByStrategy(clazz, serialize);
    }

    public boolean excludeField(Field field, boolean serialize) {
        // A private static field, for example, has the STATIC bit, which overlaps the default
        // mask, so it is excluded.
        if ((modifiers & field.getModifiers()) != 0)
            return true;
        // Checks run in order and stop at the first match, so the strategies below are asked only
        // about fields that pass every built-in test.
        if (version != IGNORE_VERSIONS && !isValidVersion(field.getAnnotation(Since.class), field.getAnnotation(Until.class)))
            return true;
        if (field.isSynthetic())
            return true;
        if (requireExpose) {
            Expose annotation = field.getAnnotation(Expose.class);
            // With requireExpose on, a field without @Expose is always excluded; serialize picks
            // which Expose attribute applies.
            if (annotation == null || (serialize ? !annotation.serialize() : !annotation.deserialize()))
                return true;
        }
        if (!serializeInnerClasses && isInnerClass(field.getType()))
            return true;
        if (isAnonymousOrLocal(field.getType()))
            return true;
        List<ExclusionStrategy> strategies;
        if (serialize)
            strategies = serializationStrategies;
        else
            strategies = deserializationStrategies;
        // FieldAttributes is built only when there is at least one strategy to ask.
        if (!strategies.isEmpty()) {
            FieldAttributes fieldAttributes = new FieldAttributes(field);
            Iterator<ExclusionStrategy> iterator = strategies.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().shouldSkipField(fieldAttributes))
                    return true;
            }
        }
        return false;
    }


}
