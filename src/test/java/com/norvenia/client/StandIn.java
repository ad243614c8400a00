package com.norvenia.client;

import android.os.Bundle;
import android.os.Looper;

import com.norvenia.client.network.RequestController;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.standin.StandInServer;

import java.io.IOException;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the server stand-in on port 80, and waiting for the app's answers on the main looper. */
public final class StandIn {
    private StandIn() {
    }

    public static StandInServer server() {
        try {
            return StandInServer.start(80);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the answer arrives (10 s at most). */
    public static <T> T await(Answer<T> answer) {
        long end = System.currentTimeMillis() + 10000;
        while (!answer.done) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("no answer");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return answer.value;
    }

    /** The answer of one request, for either of the app's two request stacks. */
    public static class Answer<T> implements HttpCallbackListener<T>, RequestController.OnResponse {
        public volatile boolean done;
        public T value;
        public String body;
        public int code;
        public String msg;

        @Override
        public void onSuccess(Bundle bundle, String requestAction, T bean) {
            value = bean;
        }

        @Override
        public void onError(Bundle bundle, String requestAction, int code, String msg, String body, Exception e) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onFinished(Bundle bundle, String requestAction, boolean type) {
            done = true;
        }

        @Override
        public void onSuccessRespose(String response) {
            body = response;
            done = true;
        }

        @Override
        public void onErrorResponse(int errorCode, String message) {
            code = errorCode;
            msg = message;
            done = true;
        }
    }
}
