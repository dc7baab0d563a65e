/*
 * A task descriptor of five id and uri strings plus int is_sdk_task and inside_type.
 */
package com.selderen.bestinterestvideo.bean;

public class TaskInfoBean {

    public String user_id;
    public String external_task_id;
    public String task_kd;
    public String task_server_uri;
    public String task_request_id;
    public int is_sdk_task;
    public int inside_type;
}
