package com.brivonex.doctor.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

/** Written from its callers (parsers and screens). */
public class TimeLineModel implements Serializable {
}
