// Stand-in for StickerView's ZoomIconEvent: scales the current sticker as the icon is dragged.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onEvent(StickerView stickerView, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            stickerView.zoomCurrentSticker(event);
        }
    }
}
