/*
 * Casts the holder's element to ChainInterceptor and returns its proceed result.
 */
package unnamed

suspend fun executeChain(chainRef: ChainHolder, request: ImageRequest): Any? {
    val interceptor = chainRef.element as ChainInterceptor
    return interceptor.proceed(request)
}
