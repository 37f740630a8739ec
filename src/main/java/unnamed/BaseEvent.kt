/*
 * An open base for events that can stand wherever an ErrorType is expected.
 */
package unnamed

open class BaseEvent : ErrorType
