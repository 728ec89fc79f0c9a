/*
 * One-method callback handing the implementer a TextView and an int position.
 */
package com.dalnobex.mInterface;

import android.widget.TextView;

/**
 * PopupMenu的Item监听类
 */
public interface PopupMenuListener {

    public void onPopupMenuListener(TextView btn_edit, int pos);

}
