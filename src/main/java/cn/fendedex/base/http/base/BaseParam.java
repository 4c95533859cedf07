package cn.fendedex.base.http.base;

/**
 * The parameters of one request; subclasses add their own fields, sent under "params".
 */
public class BaseParam {
}
