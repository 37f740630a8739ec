/*
 * Keeps one logger per name: the first request creates a LoggerImpl and later requests return that
 * same instance, with lookup and insert done under the registry's monitor.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LoggerRegistry
    implements LogManager
{
    public final Map<String, LoggerImpl> loggers = new HashMap<String, LoggerImpl>();

    @Override
    public Log getLogger(String name)
    {
        synchronized (this)
        {
            LoggerImpl logger = loggers.get(name);
            if (logger == null)
            {
                logger = new LoggerImpl(name);
                loggers.put(name, logger);
            }
            return logger;
        }
    }
}
