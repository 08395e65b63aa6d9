/*
 * Callback receiving a share platform, share type and item data, all nullable.
 */
package com.brivonex.share.event;

import com.brivonex.share.data.ShareDialogData;

import org.jetbrains.annotations.Nullable;

public interface ShareListen {

    void shareType(@Nullable String sharePlatform,@Nullable String shareType, @Nullable ShareDialogData data);

}
