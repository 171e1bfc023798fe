// Stand-in for StickerView's StickerIconEvent: gets every touch event that starts on its icon.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onEvent(StickerView stickerView, MotionEvent event);
}
