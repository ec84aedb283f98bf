package com.fenbetor.app;

import android.content.Context;
import android.content.Intent;

import com.fenbetor.moduleservice.service.app.AppService;

import io.github.prototypez.appjoint.core.ServiceProvider;

/**
 * The app's own service: other modules open the main screen through it.
 */
@ServiceProvider
public class AppServiceImpl implements AppService {
    @Override
    public void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
