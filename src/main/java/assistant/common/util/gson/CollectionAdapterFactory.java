/*
 * A Gson TypeAdapterFactory that reads Collection types leniently. create returns null so that
 * Gson tries other factories when it meets listed scalar and library types, arrays and
 * non-collections. Otherwise it builds a CollectionAdapter from the element type's adapter and a
 * constructor for the concrete collection type. On read, a JSON array is filled element by
 * element. A null becomes an empty collection. An object, number, string, name or boolean is
 * reported through AppConfig.reportException, consumed, and also replaced by an empty collection.
 * On write, the result is a plain JSON array, or JSON null for a null collection.
 */
package assistant.common.util.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import assistant.common.util.AppConfig;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Adapt a homogeneous collection of objects.
 */
class CollectionAdapterFactory implements TypeAdapterFactory {
    /**
     * Produces a new, empty instance of the declared collection type for each read.
     */
    private final ConstructorConstructor constructorConstructor;

    public CollectionAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
        Type collectionType = type.getType();

        Class<? super T> rawType = type.getRawType();

        // The list is rebuilt on every create call. contains compares with equals, so only exact
        // raw-type matches return null here.
        List<Class<?>> list = new ArrayList<>();
        list.add(String.class);
        list.add(Integer.class);
        list.add(Boolean.class);
        list.add(Byte.class);
        list.add(Short.class);
        list.add(Long.class);
        list.add(Double.class);
        list.add(Float.class);
        list.add(Number.class);
        list.add(AtomicInteger.class);
        list.add(AtomicBoolean.class);
        list.add(AtomicLong.class);
        list.add(AtomicLongArray.class);
        list.add(AtomicIntegerArray.class);
        list.add(Character.class);
        list.add(StringBuilder.class);
        list.add(StringBuffer.class);
        list.add(BigDecimal.class);
        list.add(BigInteger.class);
        list.add(URL.class);
        list.add(URI.class);
        list.add(UUID.class);
        list.add(Currency.class);
        list.add(Locale.class);
        list.add(InetAddress.class);
        list.add(BitSet.class);
        list.add(Date.class);
        list.add(GregorianCalendar.class);
        list.add(Calendar.class);
        list.add(Time.class);
        list.add(java.sql.Date.class);
        list.add(Timestamp.class);
        list.add(Class.class);
        if (list.contains(rawType)) {
            return null;
        }

        // Arrays are left to other factories, whether generic such as T[] or a Class whose isArray
        // is true.
        if (type.getType() instanceof GenericArrayType || (type.getType() instanceof Class && ((Class) type.getType()).isArray())) {
            return null;
        }

        // Only Collection subtypes pass. A Map, for example, is not a Collection and returns null
        // here.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        // For example, List<String> yields String as the element type.
        Type elementType = $Gson$Types.getCollectionElementType(collectionType, rawType);
        // The element adapter is fetched through the Gson instance, so nested types such as
        // List<List<Integer>> come back through this factory for the inner list.
        TypeAdapter<?> elementTypeAdapter = context.getAdapter(TypeToken.get(elementType));
        ObjectConstructor<T> constructor = constructorConstructor.get(type);

        return new CollectionAdapter(context, elementType, elementTypeAdapter, constructor);
    }

    private static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<? extends Collection<E>> constructor;

        public CollectionAdapter(Gson context, Type elementType,
                                 TypeAdapter<E> elementAdapter,
                                 ObjectConstructor<? extends Collection<E>> constructor) {
            // The element adapter is wrapped in RuntimeTypeAdapter together with context and
            // elementType, and every element read and write goes through that wrapper.
            this.elementAdapter =
                    new RuntimeTypeAdapter<E>(context, elementAdapter, elementType);
            this.constructor = constructor;
        }

        // Non-array values are reported, skipped and replaced with an empty collection.
        public Collection<E> readCollection(JsonReader reader) throws IOException {
            Collection<E> collection;
            // A JSON null becomes an empty collection rather than a Java null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                collection = constructor.construct();
            } else if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                // The debug string is built while the reader still points at the unexpected value.
                // Each branch then consumes exactly that one token, so the reader stays aligned
                // for the enclosing object.
                String debugInfo = GsonReaderUtil.readUnexpectedValue(reader, "END_ARRAY");
                AppConfig.reportException("develop_exception_gson", debugInfo);

                GsonReaderUtil.skipValue(reader);
                collection = constructor.construct();
            } else if (reader.peek() == JsonToken.NUMBER) {
                String debugInfo = GsonReaderUtil.readUnexpectedValue(reader, "END_ARRAY");
                AppConfig.reportException("develop_exception_gson", debugInfo);

                // For example, "tags": 5 is consumed here and yields an empty collection.
                reader.nextDouble();
                collection = constructor.construct();
            } else if (reader.peek() == JsonToken.STRING) {
                String debugInfo = GsonReaderUtil.readUnexpectedValue(reader, "END_ARRAY");
                AppConfig.reportException("develop_exception_gson", debugInfo);

                reader.nextString();
                collection = constructor.construct();
            } else if (reader.peek() == JsonToken.NAME) {
                String debugInfo = GsonReaderUtil.readUnexpectedValue(reader, "END_ARRAY");
                AppConfig.reportException("develop_exception_gson", debugInfo);

                reader.nextName();
                collection = constructor.construct();
            } else if (reader.peek() == JsonToken.BOOLEAN) {
                String debugInfo = GsonReaderUtil.readUnexpectedValue(reader, "END_ARRAY");
                AppConfig.reportException("develop_exception_gson", debugInfo);

                reader.nextBoolean();
                collection = constructor.construct();
            } else {
                // Any remaining token, normally BEGIN_ARRAY, lands here. beginArray throws
                // IllegalStateException for other tokens such as END_OBJECT.
                collection = constructor.construct();
                reader.beginArray();
                while (reader.hasNext()) {
                    // For example, [1,2] with Integer elements adds 1 and then 2, in array order.
                    E instance = elementAdapter.read(reader);
                    collection.add(instance);
                }
                reader.endArray();
            }


            return collection;
        }

        public void writeCollection(JsonWriter writer, Collection<E> collection) throws IOException {
            // A null collection is written as JSON null, while an empty one is written as [].
            if (collection == null) {
                writer.nullValue();
                return;
            }

            writer.beginArray();
            for (E element : collection) {
                elementAdapter.write(writer, element);
            }
            writer.endArray();
        }

        /**
         * Both overrides delegate to readCollection and writeCollection, which hold the actual
         * logic.
         */
        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            return readCollection(in);
        }

        @Override
        public void write(JsonWriter out, Collection<E> value) throws IOException {
            writeCollection(out, value);
        }
    }
}
