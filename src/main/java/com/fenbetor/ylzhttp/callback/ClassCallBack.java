package com.fenbetor.ylzhttp.callback;

import com.fenbetor.ylzhttp.exception.MyException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Callback whose response body is parsed into T, read from the subclass's type argument (for
 * example new ClassCallBack&lt;Result&lt;CityChooseEntity&gt;&gt;() {...}). Runs on the main thread.
 */
public abstract class ClassCallBack<T> {

    public abstract void onResponse(T response, int id);

    public abstract void onError(Call call, MyException e, int id);

    /**
     * Every failure arrives here first; by default it is handed on as a MyException.
     */
    public void onError(Call call, Exception e, int id) {
        onError(call, e instanceof MyException ? (MyException) e : new MyException(e), id);
    }

    /**
     * The type argument given to ClassCallBack by the (anonymous) subclass.
     */
    public Type getType() {
        Class<?> cls = getClass();
        while (cls.getSuperclass() != ClassCallBack.class) {
            cls = cls.getSuperclass();
            if (cls == null || cls == Object.class) {
                return Object.class;
            }
        }
        Type superType = cls.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        // A raw ClassCallBack: leave the body as Gson's plain objects.
        return Object.class;
    }
}
