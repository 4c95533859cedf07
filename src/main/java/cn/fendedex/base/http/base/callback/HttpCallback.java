package cn.fendedex.base.http.base.callback;

/**
 * Answers of HttpTask, called on the main thread. An exception thrown by success goes to error.
 */
public interface HttpCallback {

    void success(int tag, Object json, Object... pars) throws Exception;

    void error(int tag, Exception e, Object... pars);
}
