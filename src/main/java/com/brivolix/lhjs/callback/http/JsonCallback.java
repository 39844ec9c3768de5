/*
 * Turns an HTTP body into the type argument declared by a subclass. It reads that argument by
 * reflection, picks a Gson target from it, and checks the parsed object's status field. On failure
 * it throws IllegalStateException carrying the server's message. Branches are tried in order: Void
 * inner argument, then BaseBean, GoodDoctorUrlBean and EligibilityBean raw types. Each branch
 * closes the response before checking the status.
 */
package com.brivolix.lhjs.callback.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.base.SimpleResponse;
import com.brivolix.lhjs.model.entity.EligibilityBean;
import com.brivolix.lhjs.model.entity.GoodDoctorUrlBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        // 根据子类声明的泛型参数选择解析方式
        Type genType = getClass().getGenericSuperclass();
        // getGenericSuperclass sees only the direct parent, so the concrete type must be written
        // on the immediate subclass, e.g. new HttpCallBack<BaseBean<User>>(ctx){}. If the parent
        // has no type arguments, this cast throws ClassCastException.
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        Type type = params[0];
        // The declared argument must itself be generic: BaseBean<User> passes, while a bare
        // BaseBean is rejected here.
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("没有填写泛型参数");
        Type rawType = ((ParameterizedType) type).getRawType();
        // Only the first inner argument is used; for BaseBean<User> it is User.
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        JsonReader jsonReader = new JsonReader(response.body().charStream());
        // Tested before the raw type, so BaseBean<Void> is parsed as SimpleResponse and then
        // converted with toBaseBean.
        if (typeArgument == Void.class) {
            SimpleResponse simpleResponse = new Gson().fromJson(jsonReader, SimpleResponse.class);
            response.close();
            // A result other than 1 counts as failure, and the server's msg becomes the exception
            // text.
            if (simpleResponse.getResult() != 1) {
                throw new IllegalStateException(simpleResponse.getMsg());
            }
            return (T) simpleResponse.toBaseBean();
        } else if (rawType == BaseBean.class) {
            BaseBean b = new Gson().fromJson(jsonReader, type);
            response.close();
            int retCode = b.getResult();
            if (retCode != 1) {
                throw new IllegalStateException(b.getMsg());
            }
            return (T) b;
        } else if (rawType == GoodDoctorUrlBean.class){
            GoodDoctorUrlBean b = new Gson().fromJson(jsonReader, type);
            response.close();
            // These beans signal success only with the exact code string "000000"; any other code
            // throws with its mesg.
            if (!b.getCode().equals("000000")){
                throw new IllegalStateException(b.getMesg());
            }
            return (T) b;
        } else if (rawType == EligibilityBean.class){
            EligibilityBean b = new Gson().fromJson(jsonReader,type);
            response.close();
            if (!b.getCode().equals("000000")){
                throw new IllegalStateException(b.getMesg());
            }
            return (T) b;
        }else {
            // Any other raw type is unsupported, so the body is closed unread before throwing.
            response.close();
            throw new IllegalStateException("基类错误无法解析!");
        }
    }

}
