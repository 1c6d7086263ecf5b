/* Stand-in backend (stubs/): replaces the platform's remote services, in memory. */
package com.yn.bbc.server.attach.api.dto.args;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ImageRecordArgs implements Serializable {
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
