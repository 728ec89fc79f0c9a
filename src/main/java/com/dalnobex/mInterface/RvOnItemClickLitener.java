/*
 * One-method callback handing the implementer a View and its int position.
 */
package com.dalnobex.mInterface;

import android.view.View;

//RV的条目监听器接口
public interface RvOnItemClickLitener
{
    void rvOnItemClick(View view, int position);
}
