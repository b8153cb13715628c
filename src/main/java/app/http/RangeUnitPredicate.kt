/*
 * Function object whose behaviour depends on kind. With kind 0 it returns true only when the unit
 * is exactly "bytes". With any other kind it adds a render interceptor to the client's request
 * pipeline and two interceptors to the Transform phase of the response pipeline, then returns
 * Unit.
 */
package app.http

import app.client.ApiClient
import app.client.request.RequestPhases
import app.client.response.ResponsePhases
import app.client.transform.FallbackResponseInterceptor
import app.client.transform.RenderInterceptor
import app.client.transform.ResponseInterceptor

// Kind 0 checks the range unit; any other kind installs the client transformers.
class RangeUnitPredicate(
    @JvmField
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // An argument that is not a String fails this cast with ClassCastException.
                val unit = o as String
                return unit == "bytes"
            }
            else -> {
                val client = o as ApiClient
                client.requestPipeline.intercept(RequestPhases.Render, RenderInterceptor(3, null))
                val phase = ResponsePhases.Transform
                val interceptor = ResponseInterceptor(client, null)
                val pipeline = client.responsePipeline
                pipeline.intercept(phase, interceptor)
                pipeline.intercept(phase, FallbackResponseInterceptor(3, null))
                return Unit
            }
        }
    }
}
