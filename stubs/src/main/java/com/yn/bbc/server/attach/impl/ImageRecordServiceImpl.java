/* Stand-in backend (stubs/): the platform's image record service, in memory. */
package com.yn.bbc.server.attach.impl;

import com.yn.bbc.server.attach.api.dto.args.ImageRecordArgs;
import com.yn.bbc.server.attach.api.service.ImageRecordService;
import com.yn.bbc.server.common.store.TableService;

import org.springframework.stereotype.Service;

@Service("imageRecordService")
public class ImageRecordServiceImpl extends TableService<ImageRecordArgs> implements ImageRecordService {

    public ImageRecordServiceImpl() {
        super(ImageRecordArgs.class);
    }
}
