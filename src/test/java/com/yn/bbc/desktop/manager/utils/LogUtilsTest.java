/*
 * Records the logger name of every log4j event by hanging a capturing appender on the root logger.
 * It then checks that LogUtils logs under the calling class's name, not its own.
 */
package com.yn.bbc.desktop.manager.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class LogUtilsTest {

    @Test
    public void logsUnderTheCallersName() {
        List<String> names = new ArrayList<>();
        AppenderSkeleton appender = new AppenderSkeleton() {
            protected void append(LoggingEvent e) {
                names.add(e.getLoggerName());
            }
            public void close() {
            }
            public boolean requiresLayout() {
                return false;
            }
        };
        Logger.getRootLogger().addAppender(appender);
        try {
            LogUtils.info("a");
            LogUtils.warn(new Exception("b"));
        } finally {
            // Removing the appender in finally keeps later tests from adding events to this list.
            Logger.getRootLogger().removeAppender(appender);
        }
        // Exactly two events are expected, and both must name this test class as the logger.
        assertEquals(List.of(getClass().getName(), getClass().getName()), names);
    }
}
