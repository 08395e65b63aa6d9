package com.brivonex.net;

public final class R {
}
