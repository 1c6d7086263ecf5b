/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.system.api.oauth.entity;

import lombok.Data;

@Data
public class User {
    private Long id;
    private String name;
    private String appid;
    private String secret;
    private String codeUrl;
}
