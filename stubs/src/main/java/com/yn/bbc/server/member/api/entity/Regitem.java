/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.member.api.entity;

import lombok.Data;

@Data
public class Regitem {
    private Long id;
    private String name;
    private String type;
    private Boolean required;
    private Integer sort;
}
