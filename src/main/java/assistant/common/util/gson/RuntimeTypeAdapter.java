/*
 * Wraps a delegate TypeAdapter. Reads always go to the delegate, while writes may switch to the
 * adapter that the context Gson holds for the value's actual class.
 */
package assistant.common.util.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 元素读取用声明类型的适配器，写出时按元素的运行时类型选用适配器。
 */
class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    private final Gson context;
    private final TypeAdapter<T> delegate;
    private final Type type;

    RuntimeTypeAdapter(Gson context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        // Applies only to non-null values whose declared type is a raw class or a type variable.
        // With declared type Animal and a Dog value, Dog's adapter does the writing; a
        // parameterized declared type keeps the delegate.
        if (value != null && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class)) {
            Type runtimeType = value.getClass();
            if (runtimeType != type) {
                chosen = (TypeAdapter<T>) context.getAdapter(TypeToken.get(runtimeType));
            }
        }
        chosen.write(out, value);
    }
}
