/* Stand-in backend (stubs/): a type of the platform's services. */
package com.yn.bbc.server.attach.api.dto.args;

import java.util.Date;

import lombok.Data;

@Data
public class ImageRecordArgs {
    private Long id;
    private String storage;
    private String scope;
    private String imageKey;
    private String imageName;
    private String imageType;
    private Long size;
    private String url;
    private String smallImageUrl;
    private String mediumImageUrl;
    private String largeImageUrl;
    private Date createTime;
}
