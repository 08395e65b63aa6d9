package com.brivonex.utils.os
