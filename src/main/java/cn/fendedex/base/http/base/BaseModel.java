package cn.fendedex.base.http.base;

/**
 * The "data" of a server answer; subclasses name their fields as the server's JSON does.
 */
public class BaseModel {
}
