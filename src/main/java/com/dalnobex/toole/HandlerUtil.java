/*
 * Routes Handler messages to a callback that is held only through a weak reference, so a queued
 * message never keeps the receiver alive. Once the receiver is collected, later messages are
 * dropped without error.
 */
package com.dalnobex.toole;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class HandlerUtil {
    /**
     * Although public, the constructor always throws, so this class only serves as a holder for
     * the nested types.
     */
    public HandlerUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    public static class HandlerMessage extends Handler {
        WeakReference<OnReceiveMessage> mReceiveMessage;
        public HandlerMessage(OnReceiveMessage receiveMessage){
            mReceiveMessage = new WeakReference<OnReceiveMessage>(receiveMessage);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // get() is read twice, so the receiver must stay reachable between the check and the
            // call.
            if(mReceiveMessage != null && mReceiveMessage.get() != null){
                mReceiveMessage.get().handlerMessage(msg);
            }
        }
    }

    public interface OnReceiveMessage{
        void handlerMessage(Message msg);
    }
}
