/*
 * Checks that ClassCallBack passes each kind of request failure to the MyException overload of
 * onError. post sends a JSON request with empty parameters and waits until one more outcome,
 * either a parsed response or the exception, has been added.
 */
package com.fenbetor.ylzhttp;

import com.fenbetor.app.AppTestCase;
import com.fenbetor.moduleservice.api.ApiParameter;
import com.fenbetor.moduleservice.entity.Result;
import com.fenbetor.moduleservice.entity.info.InfoListEntity;
import com.fenbetor.ylzhttp.callback.ClassCallBack;
import com.fenbetor.ylzhttp.exception.MyException;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ClassCallBackTest extends AppTestCase {

    private final List<Object> outcomes = new ArrayList<>();

    /** Overrides only the MyException overload, as most of the app's callbacks do. */
    private void post(String path) throws Exception {
        // Counts the outcomes before this request, so the wait ends on this request's own result.
        int before = outcomes.size();
        YlzHttp.postJson().setUrl("https://api.example" + path)
                .setContent(ApiParameter.getParameter(new HashMap<String, Object>()))
                .build()
                .enqueue(new ClassCallBack<Result<InfoListEntity>>() {
                    @Override
                    public void onResponse(Result<InfoListEntity> response, int id) {
                        outcomes.add(response);
                    }

                    @Override
                    public void onError(Call call, MyException e, int id) {
                        outcomes.add(e);
                    }
                });
        await(() -> outcomes.size() > before);
    }

    @Test
    public void networkFailureBadStatusAndUnparsableBodyEndInOnError() throws Exception {
        // Offline, the connection fails, giving code -1 with the ConnectException as the cause.
        offline(() -> post("/appmanager/api/getCityCodes"));
        // An unknown path returns a 404 status, which is carried as the code.
        post("/appmanager/api/noSuchApi");
        // The download path's body does not parse as a Result, so the cause is Gson's
        // JsonSyntaxException.
        post(backend.data().version.downloadPath);

        MyException network = (MyException) outcomes.get(0);
        assertEquals(-1, network.getCode());
        assertTrue(network.getCause() instanceof ConnectException);
        assertEquals(404, ((MyException) outcomes.get(1)).getCode());
        assertTrue(((MyException) outcomes.get(2)).getCause() instanceof JsonSyntaxException);
        // Each request ended in exactly one callback, and all three were errors.
        assertEquals(3, outcomes.size());
    }
}
