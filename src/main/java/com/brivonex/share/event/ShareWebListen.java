/*
 * Callback receiving a share platform, share type and web share info, all nullable.
 */
package com.brivonex.share.event;

import com.brivonex.share.data.ShareInfo;

import org.jetbrains.annotations.Nullable;

public interface ShareWebListen {


    void shareType(@Nullable String sharePlatform, @Nullable String shareType,@Nullable ShareInfo data);

}
