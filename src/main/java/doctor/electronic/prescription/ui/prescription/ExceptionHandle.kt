package doctor.electronic.prescription.ui.prescription

import com.brivonex.net.exception.ApiException

/**
 * Codes of a request that got no usable reply, as the prescription screens tell them apart (retry
 * messages). They share their values with the net layer's ApiException where the meaning is the same.
 */
object ExceptionHandle {
    /** The reply could not be read. */
    const val PARSE_ERROR = ApiException.PARSE_ERROR

    /** No connection: the server was not reached. */
    const val NET_ERROR = ApiException.NETWORK_ERROR

    /** The server answered at the HTTP level with a failure. */
    const val HTTP_ERROR = 1005
}
