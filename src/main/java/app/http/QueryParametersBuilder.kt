/*
 * Builder that wraps its collected values in QueryParametersImpl on build.
 */
package app.http

import app.values.ValuesBuilder

class QueryParametersBuilder : ValuesBuilder, QueryBuilder {
    constructor(capacity: Int) : super(capacity)

    override fun build(): QueryParameters = QueryParametersImpl(values)
}
