// Stand-in for the TypeToken of the Gson 2.3.1 copy repackaged inside the Estimote SDK, which no
// registry serves: subclassed anonymously (new TypeToken<List<X>>() {}), it reads the full
// generic type from its subclass's declared superclass.
package com.estimote.sdk.repackaged.gson_v2_3_1.com.google.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    private final Type type;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken must be created with a type argument, "
                    + "as an anonymous subclass: new TypeToken<List<X>>() {}");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}
